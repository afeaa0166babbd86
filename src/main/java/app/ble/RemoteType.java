/*
 * Remote hardware types, each carrying a distinct numeric code and a text prefix; UnknownType has
 * code 0.
 */
package app.ble;

public enum RemoteType
{
    UnknownType(0L, ""), 
    InspireTwoType(65280L, "NCR"), 
    InspireFourType(65281L, "AIR"), 
    InspireFiveType(1L, "TML");
    
    public final long typeCode;
    public final String typePrefix;
    
    private RemoteType(final long typeCode, final String typePrefix) {
        this.typeCode = typeCode;
        this.typePrefix = typePrefix;
    }
}
