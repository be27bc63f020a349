/*
 * Checks, for each of the four managers, the class of message handler and application it makes. It
 * also checks that both createApplication overloads give an application with the requested name
 * and the DAS name set through Host.application.
 */
package PrireDex.PeakPerformance.STA;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import PrireDex.PeakPerformance.Application.AbstractApplicationFactory;
import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.Message.ModelParallelMessageHandler;
import PrireDex.PeakPerformance.Message.RetainSerialMessageHandler;
import PrireDex.PeakPerformance.Message.SerialMessageHandler;
import PrireDex.PeakPerformance.Message.SerializedControlMessageHandler;

public class ManagerTest
{
    @Test
    public void eachManagerMakesItsHandlerAndItsApplications()
    {
        // Each row holds a manager, the handler class it is expected to make and the application
        // class it is expected to make. Only STAEnhancedManager is expected to give ESTA.
        Object[][] l_cases = {
            { new STASerialManager(), SerialMessageHandler.class, STA.class },
            { new STAParallelManager(), ModelParallelMessageHandler.class, STA.class },
            { new STARetainManager(), RetainSerialMessageHandler.class, STA.class },
            { new STAEnhancedManager(), SerializedControlMessageHandler.class, ESTA.class } };
        for (Object[] l_case : l_cases)
        {
            AbstractApplicationFactory l_manager = (AbstractApplicationFactory) l_case[0];
            AbstractPeakPerformanceApplication l_application = Host.application(l_manager, "STADB");
            // createMessageHandler is called after Host.application has already initialized the
            // manager.
            assertEquals(l_case[1], l_manager.createMessageHandler().getClass());
            assertEquals(l_case[2], l_application.getClass());
            assertEquals("STA01", l_application.getName());
            assertEquals("STADB", l_application.getDASName());
            // The three-argument overload returns IPeakPerformanceApplication, hence the cast. The
            // model type "TYPE" is arbitrary.
            AbstractPeakPerformanceApplication l_other = (AbstractPeakPerformanceApplication) l_manager.createApplication("TYPE", "STA", "STA02");
            assertEquals(l_case[2], l_other.getClass());
            assertEquals("STA02", l_other.getName());
            // No DAS name is passed to this overload, so STADB must come from what the manager
            // kept from setDASName.
            assertEquals("STADB", l_other.getDASName());
        }
    }
}
