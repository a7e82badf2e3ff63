-- Stands in for the Svarog platform's repository: object types, objects and links.
create schema if not exists svarog;
create table svarog.svarog_tables(type_id serial primary key, table_name text unique);
create table svarog.svarog(object_id bigserial primary key, object_type int not null, parent_id bigint, fields jsonb not null);
create table svarog.svarog_links(link_name text, object_id_1 bigint, object_id_2 bigint);
