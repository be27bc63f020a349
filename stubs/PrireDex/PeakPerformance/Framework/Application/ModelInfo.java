// Stand-in of the PeakPerformance framework: model containers read from the settings,
// Model.<application>.<equipment>=<group>:<model>,<model>,...
package PrireDex.PeakPerformance.Framework.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

import PrireDex.PeakPerformance.Application.IModel;
import PrireDex.PeakPerformance.Application.IModelGroup;
import PrireDex.PeakPerformance.Framework.Config.PeakPerformanceConfig;

public class ModelInfo
{
    private static final ModelInfo INSTANCE = new ModelInfo();

    public static ModelInfo getInstance()
    {
        return INSTANCE;
    }

    /** The container of application p_name, as the settings hold it now; equipment in name order. */
    public IModelProviderContainer getModelProviderContainer(String p_name)
    {
        String l_prefix = "Model." + p_name + ".";
        Properties l_settings = PeakPerformanceConfig.getInstance().getProperties();
        TreeMap<String, String> l_groups = new TreeMap<>();
        TreeMap<String, List<String>> l_models = new TreeMap<>();
        for (String l_key : l_settings.stringPropertyNames())
        {
            if (l_key.startsWith(l_prefix))
            {
                String l_eqp = l_key.substring(l_prefix.length());
                String[] l_value = l_settings.getProperty(l_key).split(":", 2);
                l_groups.put(l_eqp, l_value[0]);
                l_models.put(l_eqp, Arrays.asList(l_value[1].split(",")));
            }
        }
        return new IModelProviderContainer()
        {
            public String getModelName(String p_eqp)
            {
                return l_models.get(p_eqp).get(0);
            }

            public IModelGroup getModelNameList(String p_eqp)
            {
                String l_group = l_groups.get(p_eqp);
                return new IModelGroup()
                {
                    public String getModelName()
                    {
                        return l_group;
                    }

                    public List<IModel> getModelList(String p_member)
                    {
                        List<IModel> l_list = new ArrayList<>();
                        if (l_group.equals(l_groups.get(p_member)))
                        {
                            for (String l_model : l_models.get(p_member))
                            {
                                l_list.add(() -> l_model);
                            }
                        }
                        return l_list;
                    }
                };
            }

            public List<String> getEqpNameList()
            {
                return new ArrayList<>(l_groups.keySet());
            }
        };
    }
}
