// Stand-in of the PeakPerformance framework: string helpers.
package PrireDex.PeakPerformance.Utility;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringHandler
{
    public static String getStackTrace(Throwable p_error)
    {
        StringWriter l_text = new StringWriter();
        p_error.printStackTrace(new PrintWriter(l_text));
        return l_text.toString();
    }
}
