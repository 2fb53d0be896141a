/*
 * Holds up to four corner numbers as public strings, with no logic or defaults.
 */
package com.renlavel.lottedutyfree.common.data.hotsale;

public class HotSaleCorner
{
    /** 코너번호1 */
    public String conrNo1;
    /** 코너번호2 */
    public String conrNo2;
    /** 코너번호3 */
    public String conrNo3;
    /** 코너번호4 */
    public String conrNo4;
}
