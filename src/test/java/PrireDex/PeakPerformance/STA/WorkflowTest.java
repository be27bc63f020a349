/*
 * Attaches test workflows to STA and ESTA applications and checks the ways messages reach them.
 * Supervisor messages update the workflow status. User commands go to onUserCommand, whose text
 * becomes the reply. Each save is reported to onSaveTransaction. SubSTA is also checked with and
 * without a sub workflow, along with ESTA object messages and getSyncData.
 */
package PrireDex.PeakPerformance.STA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import PrireDex.PeakPerformance.API.UserMessage;
import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.STA.API.SaveTransaction;

public class WorkflowTest
{
    /**
     * An empty method and a command child make this a user command, not a save.
     */
    private static final String COMMAND = "<message method=\"\" user=\"U1\" source=\"CLIENT\" target=\"EQ01\" tid=\"T1\" pid=\"P1\"><command>START</command></message>";

    /**
     * Filled by the workflows below. JUnit 4 makes a new test instance per test method, so each
     * test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Inner (non-static) classes, so they can add to calls. They record only the transaction id
     * and prefix the user text with "done ".
     */
    private class TestSTAWorkflow extends STAWorkflow
    {
        public void onSaveTransaction(SaveTransaction p_trans) { calls.add("saved " + p_trans.getTransactionId()); }

        public void onUserCommand(UserMessage p_message) { p_message.setUserMessage("done " + p_message.getUserMessage()); }
    }

    private class TestESTAWorkflow extends ESTAWorkflow
    {
        public void onSaveTransaction(SaveTransaction p_trans) { calls.add("saved " + p_trans.getTransactionId()); }

        public void onUserCommand(UserMessage p_message) { p_message.setUserMessage("done " + p_message.getUserMessage()); }
    }

    private AbstractPeakPerformanceApplication sta()
    {
        AbstractPeakPerformanceApplication l_application = Host.application(new STASerialManager(), "STADB");
        // Replaces whatever workflow the manager attached, so later messages reach the test
        // workflow.
        l_application.setWorkflow(new TestSTAWorkflow());
        return l_application;
    }

    private AbstractPeakPerformanceApplication esta()
    {
        AbstractPeakPerformanceApplication l_application = Host.application(new STAEnhancedManager(), "STADB");
        l_application.setWorkflow(new TestESTAWorkflow());
        return l_application;
    }

    @Test
    public void supervisorUpdatesTheWorkflowStatusWithGeneralForAnEmptyTarget()
    {
        for (AbstractPeakPerformanceApplication l_application : List.of(sta(), esta()))
        {
            // With a target, the status is expected to be the target itself, EQ01.
            String l_log = Host.printed(() -> l_application.onMessage("<message method=\"STOP\" user=\"U1\" source=\"SUPERVISOR\" target=\"EQ01\"/>"));
            assertTrue(l_log, l_log.contains("[updateWFStatus] user U1, status EQ01"));
            // The lower-case source "supervisor" still counts as the supervisor, and with no
            // target the status is GENERAL.
            l_log = Host.printed(() -> l_application.onMessage("<message method=\"STOP\" user=\"U2\" source=\"supervisor\"/>"));
            assertTrue(l_log, l_log.contains("[updateWFStatus] user U2, status GENERAL"));
        }
    }

    @Test
    public void aUserCommandGoesToTheWorkflowWhoseAnswerIsTheReply()
    {
        // The workflow receives the message element as text. It comes back re-serialised with its
        // attributes in alphabetical order, not in the order sent.
        String l_element = "<message method=\"\" pid=\"P1\" source=\"CLIENT\" target=\"EQ01\" tid=\"T1\" user=\"U1\"><command>START</command></message>";
        assertEquals("done " + l_element, sta().onMessage(COMMAND));
        assertEquals("done " + l_element, esta().onMessage(COMMAND));
        String l_object = "<object method=\"\" user=\"U1\" target=\"EQ01\"/>";
        // For an object line, the text is the original line unchanged.
        assertEquals("done " + l_object, sta().onMessage(l_object));
        // Without a test workflow, the same command is expected to give an empty reply.
        assertEquals("", Host.application(new STASerialManager(), "STADB").onMessage(COMMAND));
        assertEquals("", Host.application(new STAEnhancedManager(), "STADB").onMessage(COMMAND));
    }

    @Test
    public void theWorkflowHearsOfEachSave()
    {
        sta().onMessage(Host.saveLine("W1", "APP1"));
        esta().onMessage(Host.saveLine("W2", "APP1"));
        // Both entries read 42 because saveLine always puts transaction tid 42 in the data. The
        // header tids W1 and W2 are not recorded.
        assertEquals(List.of("saved 42", "saved 42"), calls);
    }

    @Test
    public void subSTAHandsTheTransactionToItsWorkflow()
    {
        SubSTA l_subSTA = new SubSTA("STA");
        SaveTransaction l_transaction = new SaveTransaction();
        // doRun is called before any sub workflow is attached and must not throw.
        l_subSTA.doRun(l_transaction);
        assertEquals("TEST\n", Host.printed(() -> l_subSTA.onMessage(0, null)));
        assertNull(l_subSTA.getFileName("ESTAWorkflow"));
        AbstractESTASubWorkflow l_workflow = new AbstractESTASubWorkflow()
        {
            // Records whether the sub workflow got the very same transaction object.
            public void doRun(SaveTransaction p_transaction) { calls.add("run " + (p_transaction == l_transaction)); }

            public String toString() { return "SUB WORKFLOW"; }
        };
        l_subSTA.setWorkflow(l_workflow);
        l_subSTA.doRun(l_transaction);
        assertEquals(List.of("run true"), calls);
        // Once the sub workflow is attached, onMessage prints its toString before TEST.
        assertEquals("SUB WORKFLOW\nTEST\n", Host.printed(() -> l_subSTA.onMessage(0, null)));
    }

    @Test
    public void estaObjectMessagesAndSyncDataAnswer()
    {
        // An ESTA object SAVETRANSACTION with no data is expected to print exactly this one line.
        assertEquals("OK>>>>>\n", Host.printed(() -> esta().onMessage("<object method=\"SAVETRANSACTION\" user=\"U1\"/>")));
        // STA and ESTA are expected to answer getSyncData with the same text.
        assertEquals("OK TEST", sta().getSyncData());
        assertEquals("OK TEST", esta().getSyncData());
    }
}
