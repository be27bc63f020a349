// Stand-in of the PeakPerformance framework: query parameters, column name to value in the order put.
package PrireDex.PeakPerformance.DAS2.Util;

import java.util.LinkedHashMap;

public abstract class AbstractQueryParameter extends LinkedHashMap<String, Object>
{
}
