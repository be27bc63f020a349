// Stand-in of the PeakPerformance framework: a handler that keeps its config, as SerialMessageHandler does.
package PrireDex.PeakPerformance.Message;

public class SerializedControlMessageHandler extends SerialMessageHandler
{
}
