// Stand-in of the PeakPerformance framework: an equipment model.
package PrireDex.PeakPerformance.Application;

public interface IModel
{
    String getModelName();
}
