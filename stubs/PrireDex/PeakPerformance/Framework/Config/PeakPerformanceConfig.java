// Stand-in of the PeakPerformance framework: the settings, PeakPerformance.properties on the class path.
package PrireDex.PeakPerformance.Framework.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class PeakPerformanceConfig
{
    private static final PeakPerformanceConfig INSTANCE = new PeakPerformanceConfig();

    private final Properties properties = new Properties();

    private PeakPerformanceConfig()
    {
        try (InputStream l_in = PeakPerformanceConfig.class.getResourceAsStream("/PeakPerformance.properties"))
        {
            properties.load(l_in);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static PeakPerformanceConfig getInstance()
    {
        return INSTANCE;
    }

    public String getDefaultLoggerName()
    {
        return properties.getProperty("DefaultLoggerName");
    }

    /** DAS.<name> is the JDBC URL of a DAS; Model.<application>.<equipment> is GROUP:MODEL,MODEL,... */
    public Properties getProperties()
    {
        return properties;
    }
}
