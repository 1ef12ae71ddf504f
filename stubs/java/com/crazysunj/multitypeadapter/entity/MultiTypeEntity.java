// Stand-in for MultiTypeAdapter (com.crazysunj.multitypeadapter, not served by any registry):
// an item of a multi-type list: its id and its item type.
package com.crazysunj.multitypeadapter.entity;

public interface MultiTypeEntity {

    long getId();

    int getItemType();
}
