package com.miremex.serialization;

/**
 * Interface of peculiar OM serializer context.
 */
public interface IOMSerializerContext {
    
    /**
     * This is the edition used to configure loaders; BasicOMSerializerImpl returns Personal by
     * default.
     */
    Product getProduct();
}
