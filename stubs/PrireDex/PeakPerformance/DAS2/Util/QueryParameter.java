// Stand-in of the PeakPerformance framework: the plain query parameters.
package PrireDex.PeakPerformance.DAS2.Util;

public class QueryParameter extends AbstractQueryParameter
{
}
