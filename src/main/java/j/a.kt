/*
 * Enum of three constants, WARNING, ERROR and HIDDEN; their declaration order fixes their ordinals
 * at 0, 1 and 2.
 */
package j

public enum class a {

    WARNING,

    ERROR,

    HIDDEN
}
