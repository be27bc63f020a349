// Stand-in of the PeakPerformance framework: a handler that keeps its config; the server's dispatch is not rebuilt.
package PrireDex.PeakPerformance.Message;

public class SerialMessageHandler implements IMessageHandler
{
    private String config = null;

    public void initialize(String p_config)
    {
        config = p_config;
    }
}
