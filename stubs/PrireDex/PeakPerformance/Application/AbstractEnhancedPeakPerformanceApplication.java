// Stand-in of the PeakPerformance framework: the base of an enhanced application.
package PrireDex.PeakPerformance.Application;

public abstract class AbstractEnhancedPeakPerformanceApplication extends AbstractPeakPerformanceApplication
{
    protected AbstractEnhancedPeakPerformanceApplication(String p_serviceName, String p_name, String p_dasName)
    {
        super(p_serviceName, p_name, p_dasName);
    }
}
