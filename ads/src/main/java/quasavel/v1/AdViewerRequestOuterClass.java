package quasavel.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AdViewerRequestOuterClass {

    private AdViewerRequestOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface AdViewerRequestOrBuilder extends MessageLiteOrBuilder {

        boolean hasSessionCounters();

        SessionCountersOuterClass.SessionCounters getSessionCounters();

        boolean hasStaticDeviceInfo();

        StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo();

        boolean hasDynamicDeviceInfo();

        DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo();

        boolean hasCampaignState();

        CampaignStateOuterClass.CampaignState getCampaignState();

        ByteString getImpressionOpportunityId();

        ByteString getPayload();
    }

    public static final class AdViewerRequest extends GeneratedMessageLite<AdViewerRequest, AdViewerRequest.Builder> implements AdViewerRequestOrBuilder {

        public static final int SESSION_COUNTERS_FIELD_NUMBER = 1;
        public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 2;
        public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 3;
        public static final int CAMPAIGN_STATE_FIELD_NUMBER = 4;
        public static final int IMPRESSION_OPPORTUNITY_ID_FIELD_NUMBER = 5;
        public static final int PAYLOAD_FIELD_NUMBER = 6;
        private static volatile Parser<AdViewerRequest> PARSER;
        private static final AdViewerRequest DEFAULT_INSTANCE;
        private int bitField0_;
        private SessionCountersOuterClass.SessionCounters sessionCounters_;
        private StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo_;
        private DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo_;
        private CampaignStateOuterClass.CampaignState campaignState_;
        private ByteString impressionOpportunityId_;
        private ByteString payload_;

        private AdViewerRequest() {
            this.impressionOpportunityId_ = ByteString.EMPTY;
            this.payload_ = ByteString.EMPTY;
        }

        public static AdViewerRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AdViewerRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AdViewerRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AdViewerRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AdViewerRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AdViewerRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AdViewerRequest parseFrom(InputStream input) throws IOException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AdViewerRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AdViewerRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (AdViewerRequest)parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AdViewerRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AdViewerRequest)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AdViewerRequest parseFrom(CodedInputStream input) throws IOException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AdViewerRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AdViewerRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AdViewerRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static AdViewerRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AdViewerRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public boolean hasSessionCounters() {
            return (this.bitField0_ & 1) != 0;
        }

        public SessionCountersOuterClass.SessionCounters getSessionCounters() {
            return this.sessionCounters_ == null ? SessionCountersOuterClass.SessionCounters.getDefaultInstance() : this.sessionCounters_;
        }

        private void setSessionCounters(SessionCountersOuterClass.SessionCounters value) {
            value.getClass();
            this.sessionCounters_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeSessionCounters(SessionCountersOuterClass.SessionCounters value) {
            value.getClass();
            if (this.sessionCounters_ != null && this.sessionCounters_ != SessionCountersOuterClass.SessionCounters.getDefaultInstance()) {
                this.sessionCounters_ = (SessionCountersOuterClass.SessionCounters)((SessionCountersOuterClass.SessionCounters.Builder)SessionCountersOuterClass.SessionCounters.newBuilder(this.sessionCounters_).mergeFrom(value)).buildPartial();
            } else {
                this.sessionCounters_ = value;
            }

            this.bitField0_ |= 1;
        }

        private void clearSessionCounters() {
            this.sessionCounters_ = null;
            this.bitField0_ &= -2;
        }

        public boolean hasStaticDeviceInfo() {
            return (this.bitField0_ & 2) != 0;
        }

        public StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo() {
            return this.staticDeviceInfo_ == null ? StaticDeviceInfoOuterClass.StaticDeviceInfo.getDefaultInstance() : this.staticDeviceInfo_;
        }

        private void setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo value) {
            value.getClass();
            this.staticDeviceInfo_ = value;
            this.bitField0_ |= 2;
        }

        private void mergeStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo value) {
            value.getClass();
            if (this.staticDeviceInfo_ != null && this.staticDeviceInfo_ != StaticDeviceInfoOuterClass.StaticDeviceInfo.getDefaultInstance()) {
                this.staticDeviceInfo_ = (StaticDeviceInfoOuterClass.StaticDeviceInfo)((StaticDeviceInfoOuterClass.StaticDeviceInfo.Builder)StaticDeviceInfoOuterClass.StaticDeviceInfo.newBuilder(this.staticDeviceInfo_).mergeFrom(value)).buildPartial();
            } else {
                this.staticDeviceInfo_ = value;
            }

            this.bitField0_ |= 2;
        }

        private void clearStaticDeviceInfo() {
            this.staticDeviceInfo_ = null;
            this.bitField0_ &= -3;
        }

        public boolean hasDynamicDeviceInfo() {
            return (this.bitField0_ & 4) != 0;
        }

        public DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo() {
            return this.dynamicDeviceInfo_ == null ? DynamicDeviceInfoOuterClass.DynamicDeviceInfo.getDefaultInstance() : this.dynamicDeviceInfo_;
        }

        private void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo value) {
            value.getClass();
            this.dynamicDeviceInfo_ = value;
            this.bitField0_ |= 4;
        }

        private void mergeDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo value) {
            value.getClass();
            if (this.dynamicDeviceInfo_ != null && this.dynamicDeviceInfo_ != DynamicDeviceInfoOuterClass.DynamicDeviceInfo.getDefaultInstance()) {
                this.dynamicDeviceInfo_ = (DynamicDeviceInfoOuterClass.DynamicDeviceInfo)((DynamicDeviceInfoOuterClass.DynamicDeviceInfo.Builder)DynamicDeviceInfoOuterClass.DynamicDeviceInfo.newBuilder(this.dynamicDeviceInfo_).mergeFrom(value)).buildPartial();
            } else {
                this.dynamicDeviceInfo_ = value;
            }

            this.bitField0_ |= 4;
        }

        private void clearDynamicDeviceInfo() {
            this.dynamicDeviceInfo_ = null;
            this.bitField0_ &= -5;
        }

        public boolean hasCampaignState() {
            return (this.bitField0_ & 8) != 0;
        }

        public CampaignStateOuterClass.CampaignState getCampaignState() {
            return this.campaignState_ == null ? CampaignStateOuterClass.CampaignState.getDefaultInstance() : this.campaignState_;
        }

        private void setCampaignState(CampaignStateOuterClass.CampaignState value) {
            value.getClass();
            this.campaignState_ = value;
            this.bitField0_ |= 8;
        }

        private void mergeCampaignState(CampaignStateOuterClass.CampaignState value) {
            value.getClass();
            if (this.campaignState_ != null && this.campaignState_ != CampaignStateOuterClass.CampaignState.getDefaultInstance()) {
                this.campaignState_ = (CampaignStateOuterClass.CampaignState)((CampaignStateOuterClass.CampaignState.Builder)CampaignStateOuterClass.CampaignState.newBuilder(this.campaignState_).mergeFrom(value)).buildPartial();
            } else {
                this.campaignState_ = value;
            }

            this.bitField0_ |= 8;
        }

        private void clearCampaignState() {
            this.campaignState_ = null;
            this.bitField0_ &= -9;
        }

        public ByteString getImpressionOpportunityId() {
            return this.impressionOpportunityId_;
        }

        private void setImpressionOpportunityId(ByteString value) {
            value.getClass();
            this.impressionOpportunityId_ = value;
        }

        private void clearImpressionOpportunityId() {
            this.impressionOpportunityId_ = getDefaultInstance().getImpressionOpportunityId();
        }

        public ByteString getPayload() {
            return this.payload_;
        }

        private void setPayload(ByteString value) {
            value.getClass();
            this.payload_ = value;
        }

        private void clearPayload() {
            this.payload_ = getDefaultInstance().getPayload();
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AdViewerRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"bitField0_", "sessionCounters_", "staticDeviceInfo_", "dynamicDeviceInfo_", "campaignState_", "impressionOpportunityId_", "payload_"};
                    String info = "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\n\u0006\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AdViewerRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized(AdViewerRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new AdViewerRequest();
            GeneratedMessageLite.registerDefaultInstance(AdViewerRequest.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AdViewerRequest, Builder> implements AdViewerRequestOuterClass.AdViewerRequestOrBuilder {
            private Builder() {
                super(AdViewerRequest.DEFAULT_INSTANCE);
            }

            public boolean hasSessionCounters() {
                return ((AdViewerRequest)this.instance).hasSessionCounters();
            }

            public SessionCountersOuterClass.SessionCounters getSessionCounters() {
                return ((AdViewerRequest)this.instance).getSessionCounters();
            }

            public Builder setSessionCounters(SessionCountersOuterClass.SessionCounters value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setSessionCounters(value);
                return this;
            }

            public Builder setSessionCounters(SessionCountersOuterClass.SessionCounters.Builder builderForValue) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setSessionCounters((SessionCountersOuterClass.SessionCounters)builderForValue.build());
                return this;
            }

            public Builder mergeSessionCounters(SessionCountersOuterClass.SessionCounters value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).mergeSessionCounters(value);
                return this;
            }

            public Builder clearSessionCounters() {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).clearSessionCounters();
                return this;
            }

            public boolean hasStaticDeviceInfo() {
                return ((AdViewerRequest)this.instance).hasStaticDeviceInfo();
            }

            public StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo() {
                return ((AdViewerRequest)this.instance).getStaticDeviceInfo();
            }

            public Builder setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setStaticDeviceInfo(value);
                return this;
            }

            public Builder setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo.Builder builderForValue) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setStaticDeviceInfo((StaticDeviceInfoOuterClass.StaticDeviceInfo)builderForValue.build());
                return this;
            }

            public Builder mergeStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).mergeStaticDeviceInfo(value);
                return this;
            }

            public Builder clearStaticDeviceInfo() {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).clearStaticDeviceInfo();
                return this;
            }

            public boolean hasDynamicDeviceInfo() {
                return ((AdViewerRequest)this.instance).hasDynamicDeviceInfo();
            }

            public DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo() {
                return ((AdViewerRequest)this.instance).getDynamicDeviceInfo();
            }

            public Builder setDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setDynamicDeviceInfo(value);
                return this;
            }

            public Builder setDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo.Builder builderForValue) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setDynamicDeviceInfo((DynamicDeviceInfoOuterClass.DynamicDeviceInfo)builderForValue.build());
                return this;
            }

            public Builder mergeDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).mergeDynamicDeviceInfo(value);
                return this;
            }

            public Builder clearDynamicDeviceInfo() {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).clearDynamicDeviceInfo();
                return this;
            }

            public boolean hasCampaignState() {
                return ((AdViewerRequest)this.instance).hasCampaignState();
            }

            public CampaignStateOuterClass.CampaignState getCampaignState() {
                return ((AdViewerRequest)this.instance).getCampaignState();
            }

            public Builder setCampaignState(CampaignStateOuterClass.CampaignState value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setCampaignState(value);
                return this;
            }

            public Builder setCampaignState(CampaignStateOuterClass.CampaignState.Builder builderForValue) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setCampaignState((CampaignStateOuterClass.CampaignState)builderForValue.build());
                return this;
            }

            public Builder mergeCampaignState(CampaignStateOuterClass.CampaignState value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).mergeCampaignState(value);
                return this;
            }

            public Builder clearCampaignState() {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).clearCampaignState();
                return this;
            }

            public ByteString getImpressionOpportunityId() {
                return ((AdViewerRequest)this.instance).getImpressionOpportunityId();
            }

            public Builder setImpressionOpportunityId(ByteString value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setImpressionOpportunityId(value);
                return this;
            }

            public Builder clearImpressionOpportunityId() {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).clearImpressionOpportunityId();
                return this;
            }

            public ByteString getPayload() {
                return ((AdViewerRequest)this.instance).getPayload();
            }

            public Builder setPayload(ByteString value) {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).setPayload(value);
                return this;
            }

            public Builder clearPayload() {
                this.copyOnWrite();
                ((AdViewerRequest)this.instance).clearPayload();
                return this;
            }
        }
    }
}
