/*
 * Holds the SDK version string that the factory logs on create.
 */
package com.prinedex.indoornow.proximity.service;

public class Config
{
  public static final String SDK_VERSION = "3.2.16";
}
