/*
 * Empty class that declares no fields and no methods.
 */
package com.jalletia.psa.visitor.model;

public class DataInfo {
}
