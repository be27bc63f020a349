// Stand-in of the PeakPerformance framework: the base of a manager, which makes applications and their handler.
package PrireDex.PeakPerformance.Application;

import PrireDex.PeakPerformance.Message.IMessageHandler;

public abstract class AbstractApplicationFactory
{
    private String name = null;
    private String dasName = null;

    public String getName() { return name; }

    public String getDASName() { return dasName; }

    /** (host) The service name that the server gives the manager. */
    public void setName(String p_name) { name = p_name; }

    /** (host) The DAS name that the manager's applications save through. */
    public void setDASName(String p_dasName) { dasName = p_dasName; }

    public abstract void initialize(String p_config);

    public abstract IMessageHandler createMessageHandler();

    public abstract AbstractPeakPerformanceApplication createApplication(String p_modelName, String p_name);

    public abstract IPeakPerformanceApplication createApplication(String p_modelType, String p_modelName, String p_name);
}
