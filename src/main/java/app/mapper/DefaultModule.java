package app.mapper;

/**
 * The mapper factories the generated providers share; each get() builds a new mapper (see
 * ComponentFactory's indices).
 */
public abstract class DefaultModule {
    public static final ComponentFactory PROVIDER = new ComponentFactory(0);
    public static final ComponentFactory userEntityMapperFactory = new ComponentFactory(2);
    public static final ComponentFactory userModelMapperFactory = new ComponentFactory(3);
    public static final ComponentFactory zalnoRexMapperFactory = new ComponentFactory(4);
    public static final ComponentFactory userEventEntityMapperFactory = new ComponentFactory(5);
    public static final ComponentFactory userRequestMapperFactory = new ComponentFactory(7);
    public static final ComponentFactory userServiceAgreementMapperFactory = new ComponentFactory(8);
}
