/*
 * Workflow base for ESTA, which casts its workflow to this type and calls onSaveTransaction after
 * each save.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.Application.AbstractEnhancedWorkflow;
import PrireDex.PeakPerformance.STA.API.SaveTransaction;

public abstract class ESTAWorkflow extends AbstractEnhancedWorkflow
{
	public ESTAWorkflow()
	{
	}

    public abstract void onSaveTransaction(SaveTransaction p_trans);
}
