// Stand-in of the PeakPerformance framework: a model group and the models of its equipment.
package PrireDex.PeakPerformance.Application;

import java.util.List;

public interface IModelGroup
{
    /** The group's name. */
    String getModelName();

    /** The models of p_eqp, empty where the group lacks it. */
    List<IModel> getModelList(String p_eqp);
}
