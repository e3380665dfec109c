// Stand-in for the maker's Iron framework, which cannot be had: runs the SQL through Spring JDBC
// on the DataSource that the start binds under the JNDI name.
package com.spark.iron.dal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class SQLCaller {

	private static final Map<String, JdbcTemplate> DATA_SOURCES = new ConcurrentHashMap<>();

	public static void bind(String jndiName, DataSource dataSource) {
		DATA_SOURCES.put(jndiName, new JdbcTemplate(dataSource));
	}

	public static class SQLExecuteBuilder<T> {

		private String jndiName;
		private String sqlText;
		private Class<T> mapperClass;
		private final List<Object> parameters = new ArrayList<>();

		public void jndiName(String jndiName) {
			this.jndiName = jndiName;
		}

		public void sqlText(String sqlText) {
			this.sqlText = sqlText;
		}

		public void mapperClass(Class<T> mapperClass) {
			this.mapperClass = mapperClass;
		}

		public void addParameter(Object parameter) {
			parameters.add(parameter);
		}

		// a statement with no mapper class is an update
		public SQLResult<T> execute() {
			JdbcTemplate jdbcTemplate = DATA_SOURCES.get(jndiName);
			Object[] args = parameters.toArray();
			if (mapperClass == null) {
				return new SQLResult<>(null, jdbcTemplate.update(sqlText, args));
			}
			List<T> rows = jdbcTemplate.query(sqlText, new BeanPropertyRowMapper<>(mapperClass), args);
			// the first row, or an empty instance of the mapper class when no row is found
			return new SQLResult<>(rows.isEmpty() ? BeanUtils.instantiateClass(mapperClass) : rows.get(0), rows.size());
		}
	}

	public static class SQLResult<T> {

		private final T singleResult;
		private final int rowCount;

		SQLResult(T singleResult, int rowCount) {
			this.singleResult = singleResult;
			this.rowCount = rowCount;
		}

		public T singleResult() {
			return singleResult;
		}

		// the rows an update changed, or the rows a query found
		public int rowCount() {
			return rowCount;
		}
	}
}
