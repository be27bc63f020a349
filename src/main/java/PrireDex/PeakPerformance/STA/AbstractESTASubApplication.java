/*
 * Base for sub-applications in this group; it only forwards the service and model names to its
 * parent. getFileName returns its local file name and first closes a DAS2 handle if one is held.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.Application.AbstractSubApplication;
import PrireDex.PeakPerformance.DAS2.DBHandler.DAS2;

public abstract  class AbstractESTASubApplication extends AbstractSubApplication
{
	protected AbstractESTASubApplication(String p_serviceName,String p_modelName)
	{

    	super( p_serviceName,p_modelName);

	}
	protected String getFileName(String p_workflowClassName){
    	String l_fileName = null;
    	DAS2 l_das = null;

    	

    	// The handle is closed before returning so it is not left open once the name is read.
    	if (l_das != null) {
    		l_das.close();
    	}
    	return l_fileName;

	}
}
