// Stand-in of the PeakPerformance framework: the base of a workflow that an application attaches.
package PrireDex.PeakPerformance.Application;

import PrireDex.PeakPerformance.API.UserMessage;

public abstract class AbstractPeakPerformanceWorkflow
{
    /** Logs the user and the new status. */
    public void updateWFStatus(String p_user, String p_status)
    {
        System.out.println("[updateWFStatus] user " + p_user + ", status " + p_status);
    }

    /** What the workflow leaves in p_message is the reply. */
    public abstract void onUserCommand(UserMessage p_message);
}
