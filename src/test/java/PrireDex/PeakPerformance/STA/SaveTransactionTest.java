/*
 * Checks the SAVETRANSACTION path of STA and ESTA applications end to end. It sends both the XML
 * message and the object message forms, checks the reply, and checks the row stored in
 * SAVETID_TMP_PP. It also checks that a save against an unusable DAS name is logged while a reply
 * still comes back, and that SaveTransaction's ToString output can be parsed back into the same
 * fields. Header tids are built from a letter and System.nanoTime, so rows from earlier runs in
 * the same database are not found.
 */
package PrireDex.PeakPerformance.STA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.STA.API.SaveTransaction;
import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

public class SaveTransactionTest
{
    /**
     * The transaction element each XML reply should carry: tid 42 and appName from the request,
     * with sentTime now as an attribute.
     */
    private static final String TRANSACTION = "<transaction tid=\"42\" appName=\"APP1\" sentTime=\"2026-12-17 10:00:00.000\"/>";

    private static void assertSaved(AbstractPeakPerformanceApplication p_application, String p_tid) throws Exception
    {
        String l_reply = p_application.onMessage(Host.saveLine(p_tid, "APP1"));
        // The reply must echo the header tid and pid, mark itself as a reply with an empty error,
        // and follow directly with TRANSACTION.
        assertTrue(l_reply, l_reply.contains("tid=\"" + p_tid + "\" pid=\"P1\" reply=\"true\" error=\"\">" + TRANSACTION));
        Map<String, String> l_row = Host.savedRow(p_tid);
        // Columns map as follows: APPLICATION_NAME from appName, EQID from the header target,
        // CLIENT_DT from sentTime and CONNECTIVITY_DT from connectivityTime. parseTime is not
        // checked in the row.
        assertEquals("APP1", l_row.get("APPLICATION_NAME"));
        assertEquals("EQ01", l_row.get("EQID"));
        assertEquals("2026-12-17 10:00:00.000", l_row.get("CLIENT_DT"));
        assertEquals("2026-12-17 10:00:00.100", l_row.get("CONNECTIVITY_DT"));
        // CREATE_BY and LAST_UPDATE_BY are compared as text, so a stored 0 reads as "0".
        assertEquals("0", l_row.get("CREATE_BY"));
        assertEquals("0", l_row.get("LAST_UPDATE_BY"));
        // RAWID only has to be present, since its value is generated.
        assertNotNull(l_row.get("RAWID"));
    }

    @Test
    public void staSavesAnXmlMessageAndReplies() throws Exception
    {
        assertSaved(Host.application(new STASerialManager(), "STADB"), "X" + System.nanoTime());
    }

    @Test
    public void estaSavesAnXmlMessageAndReplies() throws Exception
    {
        assertSaved(Host.application(new STAEnhancedManager(), "STADB"), "E" + System.nanoTime());
    }

    @Test
    public void staSavesAnObjectMessageAndRepliesOnIt() throws Exception
    {
        String l_tid = "O" + System.nanoTime();
        // In the object form, the fields are child elements of data, with no transaction tid and
        // no parseTime. The target EQ02 becomes the row's EQID.
        String l_reply = Host.application(new STARetainManager(), "STADB").onMessage("<object method=\"SAVETRANSACTION\" user=\"U1\" target=\"EQ02\" tid=\""
            + l_tid + "\" pid=\"P1\"><data><appName>APP2</appName><sentTime>2026-12-17 10:00:01.000</sentTime>"
            + "<connectivityTime>2026-12-17 10:00:01.100</connectivityTime></data></object>");
        // Even though the request was an object, the reply is expected to be a message element for
        // service STA.
        assertTrue(l_reply, l_reply.startsWith("<message service=\"STA\" method=\"SAVETRANSACTION\""));
        assertTrue(l_reply, l_reply.contains("reply=\"true\""));
        assertTrue(l_reply, l_reply.contains("appName=\"APP2\" sentTime=\"2026-12-17 10:00:01.000\""));
        Map<String, String> l_row = Host.savedRow(l_tid);
        assertEquals("APP2", l_row.get("APPLICATION_NAME"));
        assertEquals("EQ02", l_row.get("EQID"));
        assertEquals("2026-12-17 10:00:01.000", l_row.get("CLIENT_DT"));
        assertEquals("2026-12-17 10:00:01.100", l_row.get("CONNECTIVITY_DT"));
        // EXECUTE_DT is the time of the save, so only its format, yyyy-MM-dd HH:mm:ss.SSS, is
        // checked.
        assertTrue(l_row.get("EXECUTE_DT").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
    }

    @Test
    public void aFailedSaveIsLoggedAndTheReplyStillComes() throws Exception
    {
        String l_tid = "F" + System.nanoTime();
        // The DAS name NODB is expected to give no working database, so the insert fails with an
        // SQLException.
        AbstractPeakPerformanceApplication l_application = Host.application(new STAParallelManager(), "NODB");
        // A one-element array because the lambda cannot assign a local variable.
        String[] l_reply = new String[1];
        String l_log = Host.printed(() -> l_reply[0] = l_application.onMessage(Host.saveLine(l_tid, "APP1")));
        // The expected prefix names the class and method in brackets, as writeLog formats it.
        assertTrue(l_log, l_log.contains("[SaveTransaction.save] java.sql.SQLException"));
        assertTrue(l_reply[0], l_reply[0].contains(TRANSACTION));
        // The lookup still goes to STADB, where nothing may have been stored under this tid.
        assertNull(Host.savedRow(l_tid));
    }

    private static void parse(SaveTransaction p_transaction, String p_line)
    {
        XmlReader l_reader = new XmlReader(p_line);
        // parse is given both the reader and the /message node to read from.
        p_transaction.parse(l_reader, l_reader.getNode("/message"));
    }

    @Test
    public void toStringWritesTheRequestThatParseReads()
    {
        SaveTransaction l_transaction = new SaveTransaction();
        // Target and reply tid are set before ToString, which writes them into the header. parse
        // is not expected to change them.
        l_transaction.setTarget("EQ01");
        l_transaction.setReplyTID("T1");
        parse(l_transaction, Host.saveLine("T1", "APP1"));
        // ToString, with a capital T, is the method under test, not Object.toString.
        String l_request = l_transaction.ToString();
        assertTrue(l_request, l_request.startsWith("<message service=\"STA\" method=\"SAVETRANSACTION\" user=\"\" source=\"\" target=\"EQ01\" tid=\"T1\""));
        SaveTransaction l_peer = new SaveTransaction();
        // A fresh object parses the written request, so every field checked below must have
        // survived the round trip.
        parse(l_peer, l_request);
        assertEquals(42, l_peer.getTransactionId());
        assertEquals("APP1", l_peer.getApplicationName());
        assertEquals("2026-12-17 10:00:00.000", l_peer.getSentTime());
        assertEquals("2026-12-17 10:00:00.100", l_peer.getConnectivityTime());
        assertEquals("2026-12-17 10:00:00.200", l_peer.getParseTime());
    }

    @Test
    public void parseWithoutTimeKeepsTheFieldsReadBeforeIt()
    {
        SaveTransaction l_transaction = new SaveTransaction();
        parse(l_transaction, Host.saveLine("T1", "APP1"));
        // The second line has no time element. tid and appName are replaced, while the times from
        // the first parse are expected to stay.
        parse(l_transaction, "<message><data><transaction tid=\"7\" appName=\"APP9\"/></data></message>");
        assertEquals(7, l_transaction.getTransactionId());
        assertEquals("APP9", l_transaction.getApplicationName());
        assertEquals("2026-12-17 10:00:00.000", l_transaction.getSentTime());
        assertEquals("2026-12-17 10:00:00.200", l_transaction.getParseTime());
    }
}
