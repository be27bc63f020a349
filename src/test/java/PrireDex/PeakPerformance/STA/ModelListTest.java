/*
 * Sends CHECK_MODEL_LIST and CHECK_MODELGROUP_LIST object messages to a serial STA application and
 * checks both the log line and the reply built from it. The expected equipment and models come
 * from the shared PeakPerformanceConfig settings. One test adds a setting for the time of the test
 * and removes it again.
 */
package PrireDex.PeakPerformance.STA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.Framework.Config.PeakPerformanceConfig;

public class ModelListTest
{
    /**
     * The separator line that frames the group listing, trailing newline included.
     */
    private static final String RULE = "---------------------------------------------------------------------\n";

    private static String check(String p_method)
    {
        // A fresh application per call, so no header fields remain from an earlier message.
        AbstractPeakPerformanceApplication l_application = Host.application(new STASerialManager(), "STADB");
        // The log, then the reply.
        return Host.printed(() -> System.out.println(l_application.onMessage("<object method=\"" + p_method + "\" user=\"U1\" target=\"EQ01\" tid=\"T1\" pid=\"P1\"/>")));
    }

    @Test
    public void checkModelListLogsTheModelOfTheTarget()
    {
        String l_log = check("CHECK_MODEL_LIST");
        // The log line ends in the newline from println. In the reply, the same text without the
        // newline sits in the data element's message attribute.
        assertTrue(l_log, l_log.contains("[CHECK_MODEL_LIST] TARGET : EQ01, MODEL : MODEL_A\n"));
        // source is "" because the object line has no source attribute.
        assertTrue(l_log, l_log.contains("method=\"CHECK_MODEL_LIST\" user=\"U1\" source=\"\" target=\"EQ01\" tid=\"T1\" pid=\"P1\" reply=\"true\" error=\"\" preProcess=\"\">"
            + "<data message=\"[CHECK_MODEL_LIST] TARGET : EQ01, MODEL : MODEL_A\"/></message>"));
    }

    @Test
    public void checkModelGroupListLogsEachEquipmentOfTheGroup()
    {
        String l_log = check("CHECK_MODELGROUP_LIST");
        // The listing has a header line, a rule and a column heading, then one line per model of
        // each equipment. A blank line follows each equipment, and a closing rule ends it. EQ01 is
        // expected with three models and EQ02 with one.
        String l_listing = "[CHECK_MODELGROUP_LIST] TARGET : EQ01, MODEL_GROUP_NAME : LINE1\n" + RULE + "EQP\t\tMODEL\n"
            + "EQ01\t\tMODEL_A\nEQ01\t\tMODEL_B\nEQ01\t\tMODEL_C\n\nEQ02\t\tMODEL_D\n\n" + RULE;
        // The "] " prefix anchors the listing right after the bracketed log prefix.
        assertTrue(l_log, l_log.contains("] " + l_listing));
        assertTrue(l_log, l_log.contains("method=\"CHECK_MODELGROUP_LIST\" user=\"U1\" source=\"\" target=\"EQ01\" tid=\"T1\" pid=\"P1\" reply=\"true\" error=\"\" preProcess=\"\">"
            + "<data message=\"" + l_listing + "\"/></message>"));
    }

    @Test
    public void anEquipmentOutsideTheGroupGivesNoRows()
    {
        Properties l_settings = PeakPerformanceConfig.getInstance().getProperties();
        // EQ03 is put in group LINE2, not the target's group LINE1. Under this key pattern,
        // Model.<application>.<equipment> maps to group:model.
        l_settings.setProperty("Model.STA01.EQ03", "LINE2:MODEL_E");
        try
        {
            String l_log = check("CHECK_MODELGROUP_LIST");
            // EQ03 adds no model line, only one more blank line, so three newlines come between
            // MODEL_D and the rule instead of two.
            assertTrue(l_log, l_log.contains("EQ02\t\tMODEL_D\n\n\n" + RULE));
        }
        finally
        {
            // The config is a shared singleton, so leaving EQ03 behind would change the listing
            // that the other tests expect.
            l_settings.remove("Model.STA01.EQ03");
        }
    }
}
