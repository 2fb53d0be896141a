/*
 * Enum of three constants, SYNCHRONIZED, PUBLICATION and NONE; their declaration order gives them
 * ordinals 0, 1 and 2.
 */
package j

public enum class n_2 {

    SYNCHRONIZED,

    PUBLICATION,

    NONE
}
