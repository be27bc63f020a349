// Stand-in of the PeakPerformance framework: a JDBC connection to the database named in the settings.
package PrireDex.PeakPerformance.DAS2.DBHandler;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import PrireDex.PeakPerformance.DAS2.Util.AbstractQueryParameter;
import PrireDex.PeakPerformance.Framework.Config.PeakPerformanceConfig;

public class DAS2
{
    private final Connection connection;

    /** Connects to the URL of setting DAS.<p_name>; a name the settings lack throws. */
    public DAS2(String p_name) throws SQLException
    {
        connection = DriverManager.getConnection(PeakPerformanceConfig.getInstance().getProperties().getProperty("DAS." + p_name));
    }

    /**
     * Inserts one row: each value is bound to a ?, except that a key COLUMN+EXPRESSION puts the
     * SQL expression in as it is and its value is not used.
     */
    public int insert(String p_queryId, String p_table, AbstractQueryParameter p_parameters) throws SQLException
    {
        StringJoiner l_columns = new StringJoiner(", ");
        StringJoiner l_values = new StringJoiner(", ");
        List<Object> l_bound = new ArrayList<>();
        for (Map.Entry<String, Object> l_entry : p_parameters.entrySet())
        {
            String[] l_key = l_entry.getKey().split("\\+", 2);
            l_columns.add(l_key[0]);
            if (l_key.length == 2)
            {
                l_values.add(l_key[1]);
            }
            else
            {
                l_values.add("?");
                l_bound.add(l_entry.getValue());
            }
        }
        try (PreparedStatement l_statement = connection.prepareStatement(
            "INSERT INTO " + p_table + " (" + l_columns + ") VALUES (" + l_values + ")"))
        {
            for (int i = 0; i < l_bound.size(); i++)
            {
                l_statement.setObject(i + 1, l_bound.get(i));
            }
            return l_statement.executeUpdate();
        }
    }

    /** Never throws. */
    public void close()
    {
        try
        {
            connection.close();
        }
        catch (SQLException e)
        {
        }
    }
}
