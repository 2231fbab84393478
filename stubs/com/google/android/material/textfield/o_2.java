// Stand-in for Material Components' text-field end-icon layout (com.google.android.material.textfield.o_2).
package com.google.android.material.textfield;

/** The text-field end-icon layout that owns a resource-id holder. */
public class o_2 {
}
