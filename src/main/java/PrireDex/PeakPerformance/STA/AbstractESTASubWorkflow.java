/*
 * Base for sub-workflows whose user command, start and stop callbacks do nothing by default. Each
 * subclass only has to supply doRun, which a sub-application calls with a saved transaction.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.API.UserMessage;
import PrireDex.PeakPerformance.Application.AbstractSubWorkflow;
import PrireDex.PeakPerformance.STA.API.SaveTransaction;

public abstract class AbstractESTASubWorkflow extends AbstractSubWorkflow
{

    public AbstractESTASubWorkflow()
    {
    }

    public void onUserCommand(UserMessage p_message)
    {
    }
    public void onStarted()
    {
    }

    public void onStopped()
    {
    }

    /**
     * SubSTA.doRun forwards its transaction here for the current workflow.
     */
    public  abstract void doRun (SaveTransaction p_transaction );

}
