// Stand-in of the PeakPerformance framework: the base of a workflow of an enhanced application.
package PrireDex.PeakPerformance.Application;

public abstract class AbstractEnhancedWorkflow extends AbstractPeakPerformanceWorkflow
{
}
