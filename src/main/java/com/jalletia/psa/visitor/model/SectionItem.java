/*
 * Implements Section and holds one private int, which the empty constructor leaves at zero.
 */
package com.jalletia.psa.visitor.model;

public class SectionItem implements Section {

    private int section;

    public SectionItem() {
    }
}
