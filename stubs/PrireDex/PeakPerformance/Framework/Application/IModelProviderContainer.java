// Stand-in of the PeakPerformance framework: the equipment and models of one application.
package PrireDex.PeakPerformance.Framework.Application;

import java.util.List;

import PrireDex.PeakPerformance.Application.IModelGroup;

public interface IModelProviderContainer
{
    /** The model of p_eqp: the first it has. */
    String getModelName(String p_eqp);

    /** The model group that holds p_eqp. */
    IModelGroup getModelNameList(String p_eqp);

    List<String> getEqpNameList();
}
