/*
 * Helpers that do the server's part for the STA tests and read back what a job left. Tests usually
 * chain them: application builds an application through a manager, the test sends it a line from
 * saveLine, and savedRow then looks up the stored row by the header tid. printed captures console
 * output, which is the only way the tests can see what the code logged.
 */
package PrireDex.PeakPerformance.STA;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import PrireDex.PeakPerformance.Application.AbstractApplicationFactory;
import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.Framework.Config.PeakPerformanceConfig;

/** Test helper: does the server's part for a test, and reads what a job left behind. */
class Host
{
    /** Application STA01 from p_manager, as the server makes it. */
    static AbstractPeakPerformanceApplication application(AbstractApplicationFactory p_manager, String p_dasName)
    {
        // The name and DAS name are set before initialize and createApplication. ManagerTest
        // expects the application to report the DAS name given here.
        p_manager.setName("STA");
        p_manager.setDASName(p_dasName);
        p_manager.initialize("<MessageHandler/>");
        return p_manager.createApplication("STA", "STA01");
    }

    /**
     * The header tid is p_tid, which savedRow later searches by. The transaction tid inside data
     * is always 42, so every save built from this line reports transaction id 42.
     */
    static String saveLine(String p_tid, String p_appName)
    {
        return "<message method=\"SAVETRANSACTION\" user=\"U1\" source=\"CLIENT\" target=\"EQ01\" tid=\"" + p_tid
            + "\" pid=\"P1\"><data><transaction tid=\"42\" appName=\"" + p_appName + "\"/><time>"
            + "<sentTime>2026-12-17 10:00:00.000</sentTime><connectivityTime>2026-12-17 10:00:00.100</connectivityTime>"
            + "<parseTime>2026-12-17 10:00:00.200</parseTime></time></data></message>";
    }

    /** What p_job prints. */
    static String printed(Runnable p_job)
    {
        // System.out is global, so anything any thread prints while the job runs also lands in the
        // buffer.
        PrintStream l_out = System.out;
        ByteArrayOutputStream l_text = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the buffer before it is read.
        System.setOut(new PrintStream(l_text, true));
        try
        {
            p_job.run();
        }
        finally
        {
            // The restore is in finally so that a job that throws, including a failed assertion,
            // still leaves the console output as it was.
            System.setOut(l_out);
        }
        return l_text.toString();
    }

    /** The row of SAVETID_TMP_PP with TID p_tid, column to value, or null. */
    static Map<String, String> savedRow(String p_tid) throws Exception
    {
        // The same setting DAS.STADB gives the database that the STA applications built with DAS
        // name STADB save into.
        String l_url = PeakPerformanceConfig.getInstance().getProperties().getProperty("DAS.STADB");
        try (Connection l_connection = DriverManager.getConnection(l_url);
            PreparedStatement l_query = l_connection.prepareStatement("SELECT * FROM SAVETID_TMP_PP WHERE TID = ?"))
        {
            l_query.setString(1, p_tid);
            ResultSet l_rows = l_query.executeQuery();
            // No matching row gives null, which aFailedSaveIsLoggedAndTheReplyStillComes relies
            // on. With several matches only the first row is read.
            if (!l_rows.next())
            {
                return null;
            }
            Map<String, String> l_row = new HashMap<>();
            // Keys are the column names as the driver reports them, and the tests look them up in
            // upper case. getString gives every value as text, for example a numeric 0 becomes
            // "0".
            for (int i = 1; i <= l_rows.getMetaData().getColumnCount(); i++)
            {
                l_row.put(l_rows.getMetaData().getColumnName(i), l_rows.getString(i));
            }
            // Closing the statement at the end of the try also closes its ResultSet.
            return l_row;
        }
    }
}
