// Stand-in of the PeakPerformance framework: date formatting.
package PrireDex.PeakPerformance.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHandler
{
    /** The time now in the given SimpleDateFormat pattern. */
    public static String getDateString(String p_format)
    {
        return new SimpleDateFormat(p_format).format(new Date());
    }
}
