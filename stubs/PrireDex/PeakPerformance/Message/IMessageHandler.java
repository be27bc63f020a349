// Stand-in of the PeakPerformance framework: a message handler; the server's dispatch is not rebuilt.
package PrireDex.PeakPerformance.Message;

public interface IMessageHandler
{
    void initialize(String p_config);
}
