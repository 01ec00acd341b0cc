/*
 * Checks whether the chosen installation directory can be written, and sets CUSTOMIZE_INSTALL to
 * true when it cannot; the conditions in _12 and _13 read that variable. The action itself always
 * reports success.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11 extends Script {
  private boolean eval(InstallerContext context, InstallAction action)
      throws Exception {

    boolean result = InstallerUtil.checkWritable(context.getInstallationDirectory(), Util.getParentWindow(),
        false);
    
    // A writable directory leaves CUSTOMIZE_INSTALL untouched rather than setting it to false.
    if(!result) {
    	context.setVariable("CUSTOMIZE_INSTALL", new Boolean(true));
    }
        
    return true;
  }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        
        boolean ret = eval((InstallerContext) args[0],
                (InstallAction) args[1]);
        return PrimitiveWrapper.wrap(ret);
    }
}
