/*
 * Workflow base for STA, which casts its workflow to this type and calls onSaveTransaction after
 * each save on both execute paths.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceWorkflow;
import PrireDex.PeakPerformance.STA.API.SaveTransaction;

public abstract class STAWorkflow extends AbstractPeakPerformanceWorkflow
{

    public STAWorkflow()
    {
    }

    public abstract void onSaveTransaction(SaveTransaction p_trans);

}
