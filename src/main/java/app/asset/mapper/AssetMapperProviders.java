package app.asset.mapper;

import app.account.coroutine.IndexedProviderFactory;

public abstract class AssetMapperProviders {
    /**
     * IndexedProviderFactory indices 17 and 18; each get() builds a new mapper.
     */
    public static final IndexedProviderFactory ASSET_TO_ENTITY_MAPPER = new IndexedProviderFactory(17);
    public static final IndexedProviderFactory ASSET_RESPONSE_MAPPER = new IndexedProviderFactory(18);
}
