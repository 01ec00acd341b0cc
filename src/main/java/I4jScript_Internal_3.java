/*
 * Condition for showing offers: false for unattended runs and false when the DISABLE_OFFERS
 * compiler variable reads as true; otherwise it is true only on Windows.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_3 extends Script {
  private boolean eval(InstallerContext context, InstallAction action)
      throws Exception {
	  
	  if(context.isUnattended()) {
		  return false;
	  }
	  
	  if(InstallUtil.getBooleanCompilerVariable(context, "DISABLE_OFFERS")) {
		  return false;
	  }
	  
	  // For example, an interactive run on macOS with offers enabled still yields false here.
	  return Util.isWindows();
  }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        
        boolean ret = eval((InstallerContext) args[0],
                (InstallAction) args[1]);
        return PrimitiveWrapper.wrap(ret);
    }
}
