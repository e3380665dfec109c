// Stand-in for the maker's Iron framework, which cannot be had: the data source names.
package com.spark.iron.dal.utils;

public class DataSourceConstants {

	public static final String FCPROD = "jdbc/FCPROD";
}
