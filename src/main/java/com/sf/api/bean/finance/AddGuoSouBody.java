/*
 * Public-field body of four strings, from name to userAddress, filled by its only constructor.
 */
package com.sf.api.bean.finance;

public class AddGuoSouBody {
    public String name;
    public String phoneNumber;
    public String userNumber;
    public String userAddress;

    /**
     * Each argument is stored as given; nothing is trimmed or checked for null.
     */
    public AddGuoSouBody(String name, String phoneNumber, String userNumber, String userAddress) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.userNumber = userNumber;
        this.userAddress = userAddress;
    }
}
