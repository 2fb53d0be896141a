/*
 * Holds one mutable static integer, resIdConfig, for the push package.
 */
package app.push;

public abstract class ConfigIds
{
    public static int resIdConfig = 2132017782;
}
