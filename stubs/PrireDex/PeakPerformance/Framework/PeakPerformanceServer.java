// Stand-in of the PeakPerformance framework: the server's part of the start, and no more. Makes the
// manager named by the first argument, one application STA01 with a small workflow, then delivers each
// message line of standard input and prints its reply.
package PrireDex.PeakPerformance.Framework;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import PrireDex.PeakPerformance.API.UserMessage;
import PrireDex.PeakPerformance.Application.AbstractApplicationFactory;
import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.STA.AbstractESTASubWorkflow;
import PrireDex.PeakPerformance.STA.ESTA;
import PrireDex.PeakPerformance.STA.ESTAWorkflow;
import PrireDex.PeakPerformance.STA.STAWorkflow;
import PrireDex.PeakPerformance.STA.SubSTA;
import PrireDex.PeakPerformance.STA.API.SaveTransaction;

public class PeakPerformanceServer
{
    public static void main(String[] args) throws Exception
    {
        AbstractApplicationFactory l_manager = (AbstractApplicationFactory) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        l_manager.setName("STA");
        l_manager.setDASName("STADB");
        l_manager.initialize("<MessageHandler/>");
        l_manager.createMessageHandler();
        AbstractPeakPerformanceApplication l_application = l_manager.createApplication("STA", "STA01");
        if (l_application instanceof ESTA)
        {
            SubSTA l_subSTA = new SubSTA("STA");
            l_subSTA.setWorkflow(new AbstractESTASubWorkflow()
            {
                public void doRun(SaveTransaction p_transaction)
                {
                    System.out.println("SubSTA workflow got " + p_transaction.ToString());
                }
            });
            l_application.setWorkflow(new ESTAWorkflow()
            {
                public void onSaveTransaction(SaveTransaction p_transaction)
                {
                    l_subSTA.doRun(p_transaction);
                }

                public void onUserCommand(UserMessage p_message)
                {
                    System.out.println("Workflow got user command " + p_message.getUserMessage());
                }
            });
        }
        else
        {
            l_application.setWorkflow(new STAWorkflow()
            {
                public void onSaveTransaction(SaveTransaction p_transaction)
                {
                    System.out.println("Workflow got saved transaction " + p_transaction.getTransactionId());
                }

                public void onUserCommand(UserMessage p_message)
                {
                    System.out.println("Workflow got user command " + p_message.getUserMessage());
                }
            });
        }
        BufferedReader l_in = new BufferedReader(new InputStreamReader(System.in));
        for (String l_line = l_in.readLine(); l_line != null; l_line = l_in.readLine())
        {
            if (!l_line.isBlank())
            {
                System.out.println(l_application.onMessage(l_line));
            }
        }
    }
}
