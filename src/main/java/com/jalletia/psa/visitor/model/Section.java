/*
 * Interface that holds only three distinct int constants: 0, 1 and 2.
 */
package com.jalletia.psa.visitor.model;

public interface Section {

    int HEADER = 0;
    int ITEM = 1;
    int CUSTOM_HEADER = 2;

}
