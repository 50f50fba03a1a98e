/*
 * A plain mutable holder with no checks. Its fields stay null or 0 until their setters run, and
 * codes and codeInfo are set independently, so either may be present without the other.
 */
package m3;

/**
 * One operator of the list: its name and logo, and a second SimCardInfo that holds its codes.
 */
public class SimCardInfo {
    private String name;
    private int logo;
    private String[] codes;
    private SimCardInfo codeInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String[] getCodes() {
        return codes;
    }

    /**
     * Stores the array reference itself, so later edits to that array show through getCodes.
     */
    public void setCodes(String[] codes) {
        this.codes = codes;
    }

    public SimCardInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(SimCardInfo codeInfo) {
        this.codeInfo = codeInfo;
    }
}
