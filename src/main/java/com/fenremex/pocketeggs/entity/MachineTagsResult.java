/*
 * Holds a list of machine types, each an id and a name, filled from the response JSON by field
 * name.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * Machine types shown as the home page's top tabs.
 */
public class MachineTagsResult extends BaseBean {

    /**
     * Null when the answer has no list.
     */
    private List<MachineInfoBean> machineInfo;

    public List<MachineInfoBean> getMachineInfo() {
        return machineInfo;
    }

    public static class MachineInfoBean extends BaseBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
