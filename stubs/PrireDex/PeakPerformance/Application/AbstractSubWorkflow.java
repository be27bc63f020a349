// Stand-in of the PeakPerformance framework: the base of a sub-application's workflow.
package PrireDex.PeakPerformance.Application;

public abstract class AbstractSubWorkflow
{
}
