/*
 * Holds one string, updatePass, which is set in the constructor or by the setter; there is no
 * no-argument constructor.
 */
package cc.orange.entity;

public class UpDataPasPostEntity {
    private String updatePass;

    public UpDataPasPostEntity(String updatePass) {
        this.updatePass = updatePass;
    }

    public String getUpdatePass() {
        return updatePass;
    }

    public void setUpdatePass(String updatePass) {
        this.updatePass = updatePass;
    }
}
