/*
 * Offer condition that uses the same opening checks as the Windows offer condition. Unattended
 * mode and a true DISABLE_OFFERS compiler variable each return false first. Only after both pass
 * is the offer screen's static allowance check called.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.XobniOfferScreen;

public class
I4jScript_Internal_50
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		if ( context.isUnattended()){
			
			return( false );
		}
		
		if ( InstallUtil.getBooleanCompilerVariable(context, "DISABLE_OFFERS" )) {
			
			return( false );
		}
		
		if ( XobniOfferScreen.isXobniOfferAllowed(context )){
			
			return( false );
			
		}else{
			
			return( false );
		}
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( eval((InstallerContext)objects[0], (InstallAction)objects[1]) ));
	}
}
