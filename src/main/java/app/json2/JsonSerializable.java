package app.json2;

/**
 * Objects that can return their own JSON text.
 */
public interface JsonSerializable
{
    /**
     * Must return complete JSON text for this object.
     */
    public String toJSONString();
}
