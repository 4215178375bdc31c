// Stand-in for the B4A mysqlhandler library over MariaDB Connector/J. The server is this machine:
// Initialize connects to the host named by the stubs.host setting, not to the address it is given.
package mysql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class mysqlhandler {
    public boolean isConnected;
    private Connection connection;

    public void Initialize(String host, String database, String user, String password) throws SQLException {
        if (connection != null)
            connection.close();
        Properties props = new Properties();
        props.setProperty("user", user);
        props.setProperty("password", password);
        String url = "jdbc:mariadb://" + System.getProperty("stubs.host", "127.0.0.1") + ":3306/" + database;
        try {
            connection = new org.mariadb.jdbc.Driver().connect(url, props);
        } catch (SQLException e) {
            connection = null;
        }
        isConnected = connection != null;
    }

    public List<Map<String, String>> Query(String query) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        Statement st = connection.createStatement();
        ResultSet rs = st.executeQuery(query);
        ResultSetMetaData meta = rs.getMetaData();
        while (rs.next()) {
            Map<String, String> row = new HashMap<String, String>();
            for (int i = 1; i <= meta.getColumnCount(); i++)
                row.put(meta.getColumnLabel(i), rs.getString(i));
            rows.add(row);
        }
        st.close();
        return rows;
    }

    public void Exec(String statement) throws SQLException {
        Statement st = connection.createStatement();
        st.executeUpdate(statement);
        st.close();
    }

    public static class ResultSetWrapper {
        private List<Map<String, String>> rows;
        private int position;

        public void setObject(List<Map<String, String>> rows) {
            this.rows = rows;
        }

        public int RowCount() {
            return rows.size();
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String GetString2(String column) {
            return rows.get(position).get(column);
        }
    }
}
